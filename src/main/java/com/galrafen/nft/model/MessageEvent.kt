/*
 * Carries one message string that can be reassigned after creation.
 */
package com.galrafen.nft.model

class MessageEvent(var message: String)
