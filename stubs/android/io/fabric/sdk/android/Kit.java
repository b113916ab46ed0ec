/*
 * Stand-in for the crash-reporting SDK's kit type (the service is not rebuilt here).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
