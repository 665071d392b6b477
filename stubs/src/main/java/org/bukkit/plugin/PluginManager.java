// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private record Handler(EventPriority priority, Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Public methods only; Bukkit also registers non-public handler methods.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) handlers.add(new Handler(handler.priority(), listener, method));
        }
    }

    // calls the handlers of the event's class and of its superclasses, lowest priority first
    public void callEvent(Event event) {
        List<Handler> called = new ArrayList<>();
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) called.add(handler);
        }
        called.sort(Comparator.comparing(Handler::priority));
        for (Handler handler : called) {
            try {
                handler.method.invoke(handler.listener, event);
            } catch (ReflectiveOperationException e) {
                // A failing handler stops the remaining handlers here; Bukkit logs a handler's
                // exception and goes on.
                throw new IllegalStateException(handler.method.getName(),
                        e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

}
