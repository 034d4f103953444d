package lannerix.sl.codex.interfaces.renderable.epicfight;

/**
 * An item whose Epic Fight innate skill the codex takes over.
 */
public interface IInnateSkillCodex {
    public boolean transferInnateSkill();

    /**
     * An item that does not transfer its innate skill leaves it to Epic Fight.
     */
    default boolean isUnImplementedInnateSkill() {
        return !transferInnateSkill();
    }
}
