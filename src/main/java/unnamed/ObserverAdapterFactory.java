/*
 * Turns any lifecycle observer object into a GenericLifecycleObserver. getCallback passes through
 * or wraps objects that already implement a callback interface. Otherwise it asks getAdapterKind
 * whether the class is served by reflection (1) or by generated adapter classes (2).
 * computeAdapterKind first looks for an adapter class named after the class, then derives the
 * answer from its lifecycle-typed superclass and interfaces. Each class's kind is cached in
 * sCallbackCache, and for kind 2 its adapter constructors are kept in sClassToAdapters; both
 * static maps are shared by every call.
 */
package unnamed;

import android.arch.lifecycle.CompositeGeneratedAdaptersObserver;
import android.arch.lifecycle.FullLifecycleObserver;
import android.arch.lifecycle.FullLifecycleObserverAdapter;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.ReflectiveGenericLifecycleObserver;
import android.arch.lifecycle.SingleGeneratedAdapterObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) public class ObserverAdapterFactory {

    /**
     * Kind per class, filled on the first lookup so each class is analysed only once.
     */
    private static Map<Class, Integer> sCallbackCache = new HashMap<>();
    /**
     * Adapter constructors for each class of kind 2; getCallback reads this without a null check,
     * because computeAdapterKind always stores an entry before it returns 2.
     */
    private static Map<Class, List<Constructor<? extends RequestCallback2>>>
        sClassToAdapters = new HashMap<>();

    @NonNull static GenericLifecycleObserver getCallback(Object object) {
        // Objects that already implement a callback interface need no analysis.
        // FullLifecycleObserver is tested first, so an object implementing both interfaces gets
        // the adapter wrapper.
        if (object instanceof FullLifecycleObserver) {
            return new FullLifecycleObserverAdapter(
                (FullLifecycleObserver) object);
        }
        if (object instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver) object;
        }
        final Class<?> klass = object.getClass();
        int type = getAdapterKind(klass);
        if (type == 2) {
            List<Constructor<? extends RequestCallback2>> constructors =
                sClassToAdapters.get(klass);
            // A single constructor gets the single-adapter wrapper. Several constructors, gathered
            // from a superclass and interfaces, are each instantiated on the same object and
            // combined.
            if (constructors.size() == 1) {
                RequestCallback2 generatedAdapter =
                    createGeneratedAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            RequestCallback2[] adapters =
                new RequestCallback2[constructors.size()];
            for (int index = 0; index < constructors.size(); index++) {
                adapters[index] =
                    createGeneratedAdapter(constructors.get(index), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        // Any kind other than 2 falls back to the reflective observer.
        return new ReflectiveGenericLifecycleObserver(object);
    }

    /**
     * Each adapter constructor takes the observed object. Any reflective failure is rethrown
     * unchecked, so a broken adapter class fails the getCallback call instead of being skipped.
     */
    private static RequestCallback2 createGeneratedAdapter(
        Constructor<? extends RequestCallback2> constructor, Object object) {
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException exception) {
            throw new RuntimeException(exception);
        } catch (InstantiationException exception) {
            throw new RuntimeException(exception);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Loads the adapter class named after klass. ClassNotFoundException means no adapter, so null
     * is returned; a found adapter without a constructor taking klass throws.
     */
    @Nullable private static Constructor<? extends RequestCallback2>
    findGeneratedConstructor(Class<?> klass) {
        try {
            Package classPackage = klass.getPackage();
            String fullPackage = klass.getCanonicalName();
            String pkg = classPackage != null ? classPackage.getName() : "";
            // For a nested class a.b.Outer.Inner, removing the package and its dot leaves
            // Outer.Inner, which becomes Outer_Inner_LifecycleAdapter and then
            // a.b.Outer_Inner_LifecycleAdapter; a class in the default package keeps its canonical
            // name unchanged.
            final String name =
                pkg.isEmpty() ? fullPackage : fullPackage.substring(pkg
                    .length() + 1);
            String adapterName =
                adapterClassName(name);
            String fullAdapterName = pkg.isEmpty() ? adapterName : pkg + "." + adapterName;

            @SuppressWarnings("unchecked") final Class<? extends RequestCallback2> aClass =
                (Class<? extends RequestCallback2>) Class.forName(fullAdapterName);
            Constructor<? extends RequestCallback2> constructor =
                aClass.getDeclaredConstructor(klass);
            // The adapter constructor may not be public, so access checks are turned off before
            // newInstance uses it.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (ClassNotFoundException exception) {
            return null;
        } catch (NoSuchMethodException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Returns the cached kind, or computes and stores it; the recursion through superclasses and
     * interfaces reuses the same cache.
     */
    private static int getAdapterKind(Class<?> klass) {
        if (sCallbackCache.containsKey(klass)) {
            return sCallbackCache.get(klass);
        }

        final int type = computeAdapterKind(klass);
        sCallbackCache.put(klass, type);
        return type;
    }

    // 1 = reflective callback, 2 = generated adapters stored in sClassToAdapters
    private static int computeAdapterKind(Class<?> klass) {
        // Anonymous and local classes have no canonical name, so no adapter name can be built for
        // them and reflection is used.
        if (klass.getCanonicalName() == null) {
            return 1;
        }
        Constructor<? extends RequestCallback2> constructor =
            findGeneratedConstructor(klass);
        // An adapter generated for the class itself takes precedence over anything it inherits.
        if (constructor != null) {
            sClassToAdapters.put(klass, Collections.<Constructor<? extends
                RequestCallback2>>singletonList(constructor));
            return 2;
        }

        // When ClassInfoRegistry reports info for the class, kind 1 is chosen before any
        // superclass or interface is examined.
        if (ClassInfoRegistry.instance.hasInfo(klass)) {
            return 1;
        }
        Class<?> superclass = klass.getSuperclass();
        List<Constructor<? extends RequestCallback2>> constructors = null;
        // A reflective lifecycle-typed superclass makes this class reflective too. Otherwise its
        // adapter list is copied, so appending interface adapters leaves the superclass's own
        // entry unchanged.
        if (hasLifecycleInterface(superclass)) {
            int superType = getAdapterKind(superclass);
            if (superType == 1) {
                return 1;
            }
            constructors = new ArrayList<>(sClassToAdapters.get(superclass));
        }

        // The same rule applies to each directly implemented lifecycle-typed interface: one
        // reflective interface makes the whole class reflective. Adapter lists are concatenated in
        // superclass-then-interface order.
        for (Class<?> intrface : klass.getInterfaces()) {
            if (hasLifecycleInterface(intrface)) {
                int superType = getAdapterKind(intrface);
                if (superType == 1) {
                    return 1;
                }
                if (constructors == null) {
                    constructors = new ArrayList<>();
                }
                constructors.addAll(sClassToAdapters.get(intrface));
            }
        }

        // A null list means no superclass or interface contributed adapters, so the class falls
        // back to reflection.
        if (constructors != null) {
            sClassToAdapters.put(klass, constructors);
            return 2;
        }
        return 1;
    }

    private static boolean hasLifecycleInterface(Class<?> klass) {
        // The null check lets a null superclass, such as Object's, pass safely as false.
        return klass != null &&
            LifecycleObserverType.class.isAssignableFrom(klass);
    }

    /**
     * For example, a.b.Foo becomes a_b_Foo_LifecycleAdapter; dots inside nested names are replaced
     * the same way.
     */
    public static String adapterClassName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }
}
