package io.zenralio.core.frame.data

/**
 * Header name for the install id, visible only in this file.
 */
private const val INSTALL_ID_HEADER_KEY = "Install-Id"
