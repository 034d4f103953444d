// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.api.animation.types;

/** Level 0 is idle, 1 the wind-up, 2 the hitting phase, 3 the recovery. */
public record EntityState(boolean attacking, int getLevel) {
}
