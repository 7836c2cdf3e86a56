/*
 * Ties this Java class to functions in the twitter-collector.core namespace, loaded by the static
 * block when the class initializes. Each method reads its Var on every call: if a function is
 * bound, the method passes it the receiver (or the arguments) and converts the result; if not, it
 * falls back to the Object behaviour. main has no fallback and throws instead.
 */
package privolin;

/**
 * Entry point class whose methods delegate to the functions of the
 * twitter-collector.core namespace when they are defined.
 */
public class core {
/**
 * The Vars are interned as the class initializes, before the namespace loads, so they exist even
 * while unbound.
 */
private static final clojure.lang.Var mainVar =
    clojure.lang.Var.internPrivate("twitter-collector.core", "-main");
private static final clojure.lang.Var equalsVar =
    clojure.lang.Var.internPrivate("twitter-collector.core", "-equals");
private static final clojure.lang.Var toStringVar =
    clojure.lang.Var.internPrivate("twitter-collector.core", "-toString");
private static final clojure.lang.Var hashCodeVar =
    clojure.lang.Var.internPrivate("twitter-collector.core", "-hashCode");
private static final clojure.lang.Var cloneVar =
    clojure.lang.Var.internPrivate("twitter-collector.core", "-clone");

static {
    // Any failure while loading is rethrown unchanged, so class initialization itself fails.
    try { clojure.lang.Util.loadWithClass("/privolin/core", core.class); }
    catch(Throwable t) { throw rethrow(t); }
}

public boolean equals(Object obj)
{
    clojure.lang.IFn f = (clojure.lang.IFn)(equalsVar.isBound() ? equalsVar.get() : null);
    if(f != null)
        return ((Boolean)f.invoke(this,obj)).booleanValue();
    return super.equals(obj);
}

public String toString()
{
    clojure.lang.IFn f = (clojure.lang.IFn)(toStringVar.isBound() ? toStringVar.get() : null);
    if(f != null)
        return (String)f.invoke(this);
    return super.toString();
}

public int hashCode()
{
    clojure.lang.IFn f = (clojure.lang.IFn)(hashCodeVar.isBound() ? hashCodeVar.get() : null);
    if(f != null)
        return ((Number)f.invoke(this)).intValue();
    return super.hashCode();
}

public Object clone()
{
    try
    {
        clojure.lang.IFn f = (clojure.lang.IFn)(cloneVar.isBound() ? cloneVar.get() : null);
        if(f != null)
            return f.invoke(this);
        // The class does not implement Cloneable, so this throws CloneNotSupportedException, which
        // is rethrown unchecked.
        return super.clone();
    }
    catch(Throwable t)
    {
        throw rethrow(t);
    }
}

public static void main(String[] args)
{
        clojure.lang.IFn f = (clojure.lang.IFn)(mainVar.isBound() ? mainVar.get() : null);
        // For an empty args array, RT.seq gives null, so the function is applied to no arguments.
        if(f != null)
            f.applyTo(clojure.lang.RT.seq(args));
        else
            throw new UnsupportedOperationException("twitter-collector.core/-main not defined");
}

// Rethrows any throwable, checked ones included, without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
{
    // The unchecked cast is erased at runtime, so a checked throwable escapes without a throws
    // clause.
    throw (T)thrown;
}
}
