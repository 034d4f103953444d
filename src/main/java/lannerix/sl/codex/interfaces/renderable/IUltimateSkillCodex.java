package lannerix.sl.codex.interfaces.renderable;

/**
 * Marks an item whose weapon codex leads with an ultimate skill. Items of other mods implement it.
 */
public interface IUltimateSkillCodex {
}
