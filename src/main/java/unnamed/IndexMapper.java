/*
 * Single-method mapping from one int index to another; each implementation defines the rule.
 */
package unnamed;

public interface IndexMapper {
	public int mapIndex( int index );
}
