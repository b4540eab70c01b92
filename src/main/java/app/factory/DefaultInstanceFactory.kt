/*
 * Supplies a new DefaultInstance on every invocation, typed as Any.
 */
package app.factory

internal object DefaultInstanceFactory : () -> Any {

    override fun invoke(): Any {
        return DefaultInstance()
    }
}
