package com.airbnb.lottie.network;

/** Stands in for a Lottie network interface under a shrunk name the served Lottie does not have; the adapter serves none of its calls here. */
public interface b_2 {
}
