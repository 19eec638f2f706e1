package io.zenralio.core.api.provider.block

import androidx.compose.runtime.Composable

class NativeBlockProvider {

    private val blocks: MutableMap<String, INativeBlock> = mutableMapOf()

    fun provideBlock(blockType: String, block: INativeBlock) {
        // Registering the same type again replaces the earlier block.
        blocks[blockType] = block
    }

    fun getProvidedBlock(): Map<String, INativeBlock> {
        // Returns a copy, so later registrations don't appear in it.
        return blocks.toMap()
    }

    /**
     * Drawn, with the block's key type and key, for a block type no registered block draws.
     */
    var fallbackBlock: (@Composable (keyType: String, key: String) -> Unit)? = null

    val providedBlocks: Map<String, @Composable (BlockProps) -> Unit>
        get() = blocks.mapValues { (_, block) -> { props: BlockProps -> block.BlockView(props) } }
}
