/*
 * Stand-in for the ad network's banner controller (ad services are not rebuilt here). Shows no ads.
 */
package com.lib.core;

public class AdController {
}
