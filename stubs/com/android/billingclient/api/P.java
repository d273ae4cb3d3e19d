// Stand-in for Google Play Billing's purchase (billing is not rebuilt).
package com.android.billingclient.api;

public class P {
}
