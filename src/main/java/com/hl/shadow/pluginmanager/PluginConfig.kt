package com.hl.shadow.pluginmanager

/**
 * The config.json of a plugin zip: its version and the UUID the zip was built under.
 */
class PluginConfig(
    val version: Int,
    val UUID: String?,
    val UUID_NickName: String?
)
