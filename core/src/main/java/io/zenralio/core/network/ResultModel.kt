package io.zenralio.core.network

/**
 * Covariance lets Error, a ResultModel<Nothing>, stand in for a failed result of any type.
 */
sealed class ResultModel<out V> {
    data class Success<V>(val value: V) : ResultModel<V>()
    data class Error(val error: ErrorModel) : ResultModel<Nothing>()
}
