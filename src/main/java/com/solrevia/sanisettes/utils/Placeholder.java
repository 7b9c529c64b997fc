package com.solrevia.sanisettes.utils;

/**
 * Has no fields or methods.
 */
public class Placeholder {

}
