/*
 * Processes Firebase component registrars so that each named component's factory runs inside a
 * trace section labelled with that name. Unnamed components pass through unchanged. The returned
 * list is a new list that keeps the registrar's order.
 */
package app.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    private static Object runTraced(String name, Component component, ComponentContainer container) {
        try {
            // endSection sits in the finally block, so the section closes even when the factory
            // throws.
            Tracer.beginSection(name);
            return component.getFactory().create(container);
        } finally {
            Tracer.endSection();
        }
    }

    // Wraps the factory of every named component so that its creation is traced.
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List newList = new ArrayList();
        for (Component rawComp : registrar.getComponents()) {
            String name = rawComp.getName();
            Component comp = rawComp;
            if (name != null) {
                // The new factory captures the original component, so runTraced calls the
                // unwrapped factory rather than recursing into the wrapper.
                comp = rawComp.withFactory(container -> runTraced(name, rawComp, container));
            }
            newList.add(comp);
        }
        return newList;
    }
}
