package com.hl.arch.mvvm.vm

/**
 * Marks a view model that reports its state through flows.
 */
interface FlowVM
