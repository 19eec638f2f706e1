/*
 * Single-method handler that receives MagicProps, so it can be given as a lambda.
 */
package io.zenralio.core.api.provider.magic

fun interface INativeMagic {
    fun handle(magicProps: MagicProps)
}
