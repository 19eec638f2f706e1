package io.zenralio.core.network

/**
 * Constants reach ErrorModel.type by name, so renaming one changes that string.
 */
enum class GraphqlErrorTypes {
    UNKNOWN_ERROR,
    BAD_REQUEST,
    UNAUTHORIZED,
    UNAUTHORIZED_SDK,
    NOT_FOUND,
    INTERNAL_ERROR,
}
