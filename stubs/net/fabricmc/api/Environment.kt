// Stand-in for Fabric Loader's net.fabricmc.api, which no registry here serves: the side that a class is for.
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }

annotation class Environment(val value: EnvType)
