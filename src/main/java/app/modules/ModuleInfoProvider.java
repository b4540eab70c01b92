/*
 * Contract for any type that can report its module information as a raw List.
 */
package app.modules;

import java.util.List;

public interface ModuleInfoProvider {
    List getModuleInfo();
}
