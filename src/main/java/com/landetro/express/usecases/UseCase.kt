/*
 * Base for synchronous use cases that can be called like a function through invoke.
 */
package com.landetro.express.usecases

abstract class UseCase<Type, in Params> {

    abstract fun run(params: Params): Type

    operator fun invoke(params: Params) = run(params)
}
