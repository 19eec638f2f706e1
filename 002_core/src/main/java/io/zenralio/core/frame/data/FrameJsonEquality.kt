package io.zenralio.core.frame.data

/**
 * Plain string equality; two nulls compare equal, so they count as unchanged.
 */
internal object FrameJsonEquality : (String?, String?) -> Boolean {

    override fun invoke(oldValue: String?, newValue: String?): Boolean {
        return oldValue == newValue
    }
}
