/*
 * Mutable data record pairing a client id with a string id and a position.
 */
package com.kotlin.data.bean

data class OpenedClients(var clientId: Long, var vdId: String, var pos: Int)
