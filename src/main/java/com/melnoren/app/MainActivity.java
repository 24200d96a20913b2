/*
 * Declares an activity that takes all its behavior unchanged from Capacitor's BridgeActivity.
 */
package com.melnoren.app;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body adds no overrides, fields or methods of its own.
 */
public class MainActivity extends BridgeActivity {
}
