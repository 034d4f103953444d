// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.api.animation.types;

/** An animation lasting a number of ticks; an attack one has a hitting phase. */
public class StaticAnimation {
    private final String id;
    private final int totalTicks;
    private final boolean attack;

    public StaticAnimation(String id, int totalTicks, boolean attack) {
        this.id = id;
        this.totalTicks = totalTicks;
        this.attack = attack;
    }

    public String getId() {
        return id;
    }

    public int getTotalTicks() {
        return totalTicks;
    }

    public boolean isAttack() {
        return attack;
    }

    public StaticAnimation getRealAnimation() {
        return this;
    }
}
