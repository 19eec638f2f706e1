/*
 * Keeps key-value parameters in memory only, and each set call replaces all earlier ones.
 */
package io.zenralio.core.frame.data.source.local

class GlobalParameterDataSource {
    private var globalParameters: Set<Pair<String, String>> = emptySet()

    fun getGlobalParameters(): Map<String, String> {
        // If the same key was passed twice, the later pair wins in the map.
        return globalParameters.toMap()
    }

    fun setGlobalParameters(vararg parameters: Pair<String, String>) {
        globalParameters = parameters.toSet()
    }
}
