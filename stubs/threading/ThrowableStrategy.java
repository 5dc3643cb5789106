// Stand-in for Glide's UncaughtThrowableStrategy: 10 ignores, 11 logs, anything else throws.
package threading;

public class ThrowableStrategy {
    public int mode;
}
