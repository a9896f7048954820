/*
 * Stand-in for the ad network's controller (ad services are not rebuilt here). Shows no ads.
 */
package com.ads.core;

public class AdController {

    public void stop() {
    }

    public void destroy() {
    }
}
