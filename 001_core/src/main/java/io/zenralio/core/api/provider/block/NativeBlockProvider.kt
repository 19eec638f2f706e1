package io.zenralio.core.api.provider.block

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
}
