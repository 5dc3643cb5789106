// Stand-in for Kotlin's FunctionReferenceImpl for a bound function reference (one with a receiver and no flags), used
// by the library internals.
package kotlin.jvm.internal;

public class BoundFunctionReference extends FunctionReferenceImpl {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
