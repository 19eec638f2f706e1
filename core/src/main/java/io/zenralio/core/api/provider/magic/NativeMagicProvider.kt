/*
 * Holds magic handlers keyed by block type, plus an ordered list of contractors whose Compose
 * blocks ZenralioProvider renders.
 */
package io.zenralio.core.api.provider.magic

class NativeMagicProvider {

    private val magics = mutableMapOf<String, INativeMagic>()
    private val magicContractorBlocks = mutableListOf<INativeMagicContractor>()

    fun provideMagic(blockType: String, magic: INativeMagic) {
        // Registering the same blockType again replaces the earlier handler.
        magics[blockType] = magic
    }

    fun getProvidedMagic(): Map<String, INativeMagic> {
        // toMap returns a snapshot, so later registrations do not change it.
        return magics.toMap()
    }

    fun provideMagicContractor(magicContractor: INativeMagicContractor) {
        magicContractorBlocks.add(magicContractor)
    }

    fun getProvidedMagicContractor(): List<INativeMagicContractor> {
        return magicContractorBlocks
    }
}
