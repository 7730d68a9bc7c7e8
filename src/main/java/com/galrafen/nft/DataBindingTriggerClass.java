package com.galrafen.nft;

/**
 * Empty marker class.
 */
public class DataBindingTriggerClass {
}
