package com.hl.arch.web.sdk

/**
 * JS-bridge SDK contract. Each interface method that extends it takes a handlerName and registers
 * one handler of that name on the page's BridgeWebView; the web container calls every such method
 * with its own method name.
 */
interface ISdk
