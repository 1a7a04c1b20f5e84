// Stand-in for the ti.map module (not served by any registry): the bootstrap class that the
// application registers on the runtime for the external module ti.map. It holds no map code.
package ti.map;

public class MapBootstrap
{
}
