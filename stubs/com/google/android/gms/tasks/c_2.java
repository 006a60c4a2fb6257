package com.google.android.gms.tasks;

/** Stands in for Play services' completion listener under its shrunk name c (the served jar names it OnCompleteListener). */
public interface c_2 {
    void b(Task<?> completedTask);
}
