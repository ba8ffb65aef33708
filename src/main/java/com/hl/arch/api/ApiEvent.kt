package com.hl.arch.api

/**
 * Outcome of an API call, identified by its code.
 */
sealed class ApiEvent(val code: Int, val msg: String) {

    open class Success(code: Int, msg: String) : ApiEvent(code, msg)

    open class Failed(code: Int, msg: String) : ApiEvent(code, msg)

    // Two events of the same kind with the same code are equal, so a created event matches a declared one.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiEvent) return false
        return (this is Success) == (other is Success) && code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "${javaClass.simpleName}(code=$code, msg=$msg)"
}
