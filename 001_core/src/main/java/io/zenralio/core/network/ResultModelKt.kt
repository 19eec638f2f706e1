package io.zenralio.core.network

fun <R> ResultModel<R>.doOnSuccess(ifSuccess: (value: R) -> Unit) {
    if (this is ResultModel.Success) ifSuccess.invoke(value)
}

fun <R> ResultModel<R>.doOnError(ifError: (value: ErrorModel) -> Unit) {
    if (this is ResultModel.Error) ifError.invoke(error)
}

fun <T, R> ResultModel<T>.map(isSuccess: (item: T) -> R): ResultModel<R> {
    return when (this) {
        is ResultModel.Success -> return ResultModel.Success(isSuccess(value))
        is ResultModel.Error -> {
            return ResultModel.Error(error)
        }
    }
}

/**
 * Only the message reaches ifError, so errorType is dropped. The argument is never null here.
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
 * Behaves exactly like execute and also drops errorType. Because it is inline, either lambda may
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
