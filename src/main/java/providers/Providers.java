/*
 * Holds five Service instances created in the static initializer and exposes two of them. Four are
 * registered through ServiceHooks init methods, each with a Supplier. Each Supplier reads a nested
 * holder class whose static field is built only when that holder is first touched, so a service is
 * constructed on the first get() call and reused after that. The empty service comes straight from
 * EmptyService.instance() and does not go through the hooks.
 */
package providers;

import functions.Supplier;

import plugins.ServiceHooks;

import serviceimpl.EmptyService;
import serviceimpl.FallbackService;
import serviceimpl.HostService;
import serviceimpl.PrimaryService;
import serviceimpl.SecondaryService;

import services.Service;

public abstract class Providers
{

    static final Service hostProvider;
    static final Service primaryProvider;
    static final Service secondaryProvider;
    static final Service emptyProvider;
    static final Service fallbackProvider;

    static {
        hostProvider = ServiceHooks.initHost(new Providers.HostFactory());
        primaryProvider = ServiceHooks.initPrimary(new Providers.PrimaryFactory());
        secondaryProvider = ServiceHooks.initSecondary(new Providers.SecondaryFactory());
        emptyProvider = EmptyService.instance();
        fallbackProvider = ServiceHooks.initFallback(new Providers.FallbackFactory());
    }

    /**
     * Passes the stored primary service through ServiceHooks.onPrimary on every call, so what
     * comes back is the hook's result, which need not be the stored instance.
     */
    public static Service getPrimary() {
        return ServiceHooks.onPrimary(Providers.primaryProvider);
    }

    public static Service getSecondary() {
        return ServiceHooks.onSecondary(Providers.secondaryProvider);
    }

    static final class HostFactory implements Supplier
    {
        @Override
        public Service get() {
            return HostHolder.INSTANCE;
        }
    }
    
    /**
     * The JVM runs this static block exactly once, on first access to INSTANCE, even when several
     * get() calls arrive at the same time, so all callers see one HostService.
     */
    abstract static class HostHolder
    {
        static final Service INSTANCE;

        static {
            INSTANCE = new HostService();
        }
    }

    static final class PrimaryFactory implements Supplier
    {
        @Override
        public Service get() {
            return PrimaryHolder.INSTANCE;
        }
    }
    
    abstract static class PrimaryHolder
    {
        static final Service INSTANCE;

        static {
            INSTANCE = new PrimaryService();
        }
    }

    static final class SecondaryFactory implements Supplier
    {
        @Override
        public Service get() {
            return SecondaryHolder.INSTANCE;
        }
    }
    
    abstract static class SecondaryHolder
    {
        static final Service INSTANCE;

        static {
            INSTANCE = new SecondaryService();
        }
    }

    static final class FallbackFactory implements Supplier
    {
        @Override
        public Service get() {
            return FallbackHolder.INSTANCE;
        }
    }

    abstract static class FallbackHolder
    {
        static final Service INSTANCE;

        static {
            INSTANCE = new FallbackService();
        }
    }

}
