/*
 * Moves the bar's active dot one step per run, reversing direction at either end, then redraws the
 * bar and reposts bar.animation after 300 ms.
 */
package mikey.stickers.romanticsticker;

class DotsAnimationTask implements Runnable {
  final DotsProgressBar bar;

  DotsAnimationTask(DotsProgressBar bar) {
    this.bar = bar;
  }

  @Override
  public void run() {
    bar.activeDot += bar.step;

    if (bar.activeDot < 0) {
      bar.activeDot = 1;
      bar.step = 1;
    } else if (bar.activeDot > bar.total - 1) {
      // With total 1 there is no dot at total - 2, so the dot stays at 0 and keeps stepping
      // forward.
      if(bar.total-2>=0) {
        bar.activeDot = bar.total - 2;
        bar.step = -1;
      } else {
        bar.activeDot = 0;
        bar.step = 1;
      }
    }

    bar.invalidate();
    bar.handler.postDelayed(bar.animation, 300L);
  }
}
