package io.zenralio.core.network

/**
 * Covariance lets Error, a ResultModel<Nothing>, stand in for a failed result of any type.
 */
sealed class ResultModel<out V> {
    data class Success<V>(val value: V) : ResultModel<V>()
    data class Error(val error: ErrorModel) : ResultModel<Nothing>()
}

fun <R> ResultModel<R>.doOnSuccess(ifSuccess: (value: R) -> Unit) {
    if (this is ResultModel.Success) ifSuccess.invoke(value)
}

fun <R> ResultModel<R>.doOnError(ifError: (value: ErrorModel) -> Unit) {
    if (this is ResultModel.Error) ifError.invoke(error)
}

fun <T, R> ResultModel<T>.map(transform: (item: T) -> R): ResultModel<R> {
    return when (this) {
        is ResultModel.Success -> ResultModel.Success(transform(value))
        is ResultModel.Error -> ResultModel.Error(error)
    }
}

/**
 * The map for a transform that calls suspend functions: being inline, it runs them in the
 * suspending caller.
 */
inline fun <T, R> ResultModel<T>.mapAsync(transform: (item: T) -> R): ResultModel<R> {
    return when (this) {
        is ResultModel.Success -> ResultModel.Success(transform(value))
        is ResultModel.Error -> ResultModel.Error(error)
    }
}

fun <T> ResultModel<T>.getOrNull(): T? = (this as? ResultModel.Success)?.value

/**
 * The error's fields as logger parameters; a missing field is sent as an empty string.
 */
fun ErrorModel.toLoggerParameters(): Map<String, String> = mapOf(
    "error_message" to message.orEmpty(),
    "error_type" to type.orEmpty(),
    "error_code" to code.orEmpty(),
)

/**
 * Only the message reaches ifError, so type and code are dropped. The argument is never null here.
 */
inline fun <R, T> ResultModel<T>.execute(ifSuccess: (T) -> R, ifError: (ErrorModel?) -> R): R {
    return when (this) {
        is ResultModel.Success -> {
            ifSuccess(this.value)
        }

        is ResultModel.Error -> {
            ifError(ErrorModel(error.message))
        }
    }
}

/**
 * Behaves exactly like execute and also drops type and code. Because it is inline, either lambda may
 * call suspend functions from a suspending caller.
 */
inline fun <R, T> ResultModel<T>.executeAsync(ifSuccess: (T) -> R, ifError: (ErrorModel?) -> R): R {
    return when (this) {
        is ResultModel.Success -> {
            ifSuccess(this.value)
        }

        is ResultModel.Error -> {
            ifError(ErrorModel(error.message))
        }
    }
}
