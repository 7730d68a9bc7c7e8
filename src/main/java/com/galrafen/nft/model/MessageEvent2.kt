/*
 * Pairs a message with its data string in a plain class, so equality is by reference and both
 * fields stay mutable.
 */
package com.galrafen.nft.model

class MessageEvent2(var message : String, var data: String)
