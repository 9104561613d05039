package org.eclipse.ebpm.messaging.api;

/**
 * Stand-in for the eBPM engine's message exchange, which cannot be had here. The components take
 * it as an argument and read nothing from it.
 */
public class Exchange {
}
