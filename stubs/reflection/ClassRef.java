// Stand-in for Kotlin's KClass, as the library internals' serializer lookups name it.
package reflection;

public interface ClassRef {
}
