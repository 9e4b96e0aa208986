/*
 * Drives a five-button star rating whose value from 0 to 5 decides which buttons show the filled
 * icon and which the empty one. One hover adapter per star previews a rating while the mouse is
 * over a button and calls updateIcons on exit to restore the stored value. One toggle listener per
 * star sets or clears the rating, then calls updateIcons and notifyListener. setRating and
 * setRatingFromText redraw the icons but do not notify the listener. The helper classes read and
 * write the package-private fields directly, so the buttons, icon paths and rating are shared
 * state.
 */
package alberix.ui;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

public class StarRating {

	JButton starOne;
	JButton starTwo;
	JButton starThree;
	JButton starFour;
	JButton starFive;
	/**
	 * Stays null until setListener is called; notifyListener does nothing while it is null.
	 */
	private IListener listener =null; 

	/**
	 * 0 means no star is filled; the toggle listeners set this field directly instead of calling
	 * setRating.
	 */
	int rating = 0;

	/**
	 * Absolute classpath resource paths, resolved with getClass().getResource every time an icon
	 * is set.
	 */
	String emptyIconPath = "/star_bw24.png";
	String filledIconPath = "/star24.png";

	/**
	 * Listeners are attached and the icons drawn for rating 0 right away, so the buttons are ready
	 * once the constructor returns.
	 */
	public StarRating(JButton starOne, JButton starTwo, JButton starThree, JButton starFour, JButton starFive){
		this.starOne = starOne;
		this.starTwo = starTwo;
		this.starThree = starThree;
		this.starFour = starFour;
		this.starFive = starFive;

		initListeners();
	}

	public int getRating(){
		return rating;
	}

	/**
	 * The text is converted by TmUtils.pars with 0 as its second argument and then applied like
	 * setRating, without notifying the listener.
	 */
	public void setRatingFromText(String text) {
		setRating(TmUtils.pars(text,0));
	}

	/**
	 * No range check is done: for example, setRating(7) stores 7, but updateIcons matches no
	 * branch, so the icons keep their previous state.
	 */
	public void setRating(int rating) {
		this.rating = rating;
		updateIcons();
	}

	/**
	 * Each button gets one hover adapter and one click toggle; the last updateIcons call draws the
	 * starting state before any event arrives.
	 */
	private void initListeners() {

		//mouse
		starOne.addMouseListener(new StarHoverOne(this));
		starTwo.addMouseListener(new StarHoverTwo(this));
		starThree.addMouseListener(new StarHoverThree(this));
		starFour.addMouseListener(new StarHoverFour(this));
		starFive.addMouseListener(new StarHoverFive(this));

		//Action Listener for Clicking
		starOne.addActionListener(new StarToggleOne(this));
		starTwo.addActionListener(new StarToggleTwo(this));
		starThree.addActionListener(new StarToggleThree(this));
		starFour.addActionListener(new StarToggleFour(this));
		starFive.addActionListener(new StarToggleFive(this));

		updateIcons();
	}

	/**
	 * Update stars to filled and empty.
	 */
	final void updateIcons() {
		// Star k is filled when k is at most the rating; for example, rating 3 fills stars one to
		// three and empties four and five.
		if (rating==0) {
			starOne.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starTwo.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starThree.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starFour.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starFive.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
		}else if (rating==1) {
			starOne.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starTwo.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starThree.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starFour.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starFive.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
		}else if (rating==2) {
			starOne.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starTwo.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starThree.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starFour.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starFive.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
		}else if (rating==3) {
			starOne.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starTwo.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starThree.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starFour.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
			starFive.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
		}else if (rating==4) {
			starOne.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starTwo.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starThree.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starFour.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starFive.setIcon(new ImageIcon(getClass().getResource(emptyIconPath)));
		}else if (rating==5) {
			starOne.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starTwo.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starThree.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starFour.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
			starFive.setIcon(new ImageIcon(getClass().getResource(filledIconPath)));
		}
	}

	/**
	 * Sets the listener that is notified when the rating has changed.
	 */
	public void setListener(IListener list){
		// Replaces any earlier listener, and passing null turns notification off.
		listener = list;
	}

	final void notifyListener(){
		if (listener != null) {
			// Passes the current rating boxed as an Integer; the toggle listeners call this after
			// the icons have been redrawn.
			listener.updateListener(new Integer(rating));
		}
	}

}
