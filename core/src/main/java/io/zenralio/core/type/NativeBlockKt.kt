package io.zenralio.core.type
