/*
 * Contract for a native block that handles a MagicProps value and returns nothing.
 */
package io.zenralio.core.api.provider.magic

interface INativeMagicBlock {
    fun handle(magicProps: MagicProps)
}
