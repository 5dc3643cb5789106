// Stand-in for R8's short name of Kotlin's FunctionReferenceImpl (a bound function reference), used by the library internals.
package kotlin.jvm.internal;

public class h_2 extends FunctionReferenceImpl {
    public h_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
