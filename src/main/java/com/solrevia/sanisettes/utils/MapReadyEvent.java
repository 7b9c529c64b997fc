package com.solrevia.sanisettes.utils;

/**
 * Posted on the bus once the map is set up. Has no fields or methods.
 */
public class MapReadyEvent {

}
