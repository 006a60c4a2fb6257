package org.eclipse.paho.android.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Paho Android service's alarm ping sender under a shrunk name (the service is
 * not served): {@code a} the client's comms, {@code b()} a ping callback. The comms' state
 * ({@code i}) sends a keep-alive ping only while connected to a broker (none here: no token);
 * {@code e(error)} keeps a failure.
 */
public class a_2 {
    public Comms a;

    public a_2(Comms comms) {
        this.a = comms;
    }

    public static IMqttActionListener b() {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            }
        };
    }

    /** The client's comms: its state {@code i} and its failure handler {@code e}. */
    public static class Comms {
        public final State i = new State();
        public final List<Exception> failures = new ArrayList<>();

        public void e(Exception error) {
            failures.add(error);
        }
    }

    /** The client state: {@code a(callback)} checks for activity and pings when connected. */
    public static class State {
        public boolean connected;
        public final List<IMqttActionListener> pings = new ArrayList<>();

        public MqttToken a(IMqttActionListener callback) throws MqttException {
            if (!connected) {
                return null;
            }
            pings.add(callback);
            return new MqttToken("ping");
        }
    }
}
