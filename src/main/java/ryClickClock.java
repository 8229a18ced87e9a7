import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Date;

/*
Applet parameters:
	BgColor: background color as hex RGB, e.g. "<PARAM NAME="BgColor" value="000000">"
	TextColor: text color as hex RGB, e.g. "<PARAM NAME="TextColor" value="000000">"
	FontName: font name, e.g. "<PARAM NAME="FontName" value="Times New Roman">"
	FontSize: font size, e.g. "<PARAM NAME="FontSize" value="12">"
*/

public class ryClickClock extends Applet implements Runnable {

    String timeText, dayName, dayOfMonth, monthName, year,
        hours, minutesText, minutesPadded, secondsText, secondsPadded,
        fontName;
    Date date = new Date();
    Color bgColor, textColor;
	Thread thread;

	// Default colors - green text on black
    Color defaultBgColor = new Color(0, 0, 0);
    Color defaultTextColor = new Color(0, 255, 0);
    
    int textY;
    int textX;
    int fontSize;
    
    // When set, the text is drawn in the background color and so hidden
    boolean clicked = false;
 
 	// Utility method to read hex color parameters
 	private int getColorParam(String paramName, Color defaultColor)
 	{
		String paramValue = getParameter(paramName);
		if (paramValue != null)
		{
			// Parses the value as hex, so "00FF00" gives green; a non-hex value throws
			// NumberFormatException out of init.
			return Integer.valueOf(paramValue, 16).intValue();
		}
		else return (defaultColor.getRGB()); 		
 	}

	// Read applet parameters
	public void init()
    {
		// Get colors
		bgColor = new Color(getColorParam(
			"BgColor", defaultBgColor));
		textColor = new Color(getColorParam(
			"TextColor", defaultTextColor));
		
		setBackground(bgColor);
		
		fontName = getParameter("FontName");
		if (fontName == null) 
			fontName = "TimesRoman";
			
		String fontSizeText = getParameter("FontSize");
		
		if (fontSizeText == null) 
			fontSize = 18;
		else
			fontSize = Integer.parseInt(fontSizeText);
    }
	
    public void start()
    {
        // Guard so a repeated start does not launch a second ticking thread.
        if (thread == null)
        {
            thread = new Thread(this);
            thread.start();
        }
    }
	
    // Ends the ticking thread when the page is left; the next start launches a new one.
    public void stop()
    {
        if (thread != null)
            thread.interrupt();
        thread = null;
    }
	
    public void run()
    {
        while(true)
        {
            date = new Date();
            repaint();
            // Ticks once per second until stop interrupts the thread.
            try { Thread.sleep(1000);}catch(InterruptedException e){ return; }
        }
    }
	
    public boolean mouseEnter(Event e, int x, int y)
    {
		showStatus(" ClickClock \u00a9 Jane Doe 1997 [jane.doe@mail.example]");
		return true;
    }
	
    public boolean mouseExit(Event e, int x, int y)
    {
        showStatus("");
        return true;
    }
	
    public boolean mouseDown(Event e, int x, int y)
    {
        if(clicked)
        {
            clicked = false;
            repaint();
        }
        
        else if(clicked == false)
        {
            clicked = true;
            repaint();
        }
        
        return true;
    }
	
    public void paint(Graphics g)
    {
		Font f = new Font(fontName, Font.BOLD, fontSize);
		g.setFont(f);
		FontMetrics fmetrics = g.getFontMetrics(f);
		// getDay returns 0 for Sunday through 6 for Saturday.
		int day = date.getDay();
		if(day == 0)
			dayName = "Sunday";
		if(day == 1)
			dayName = "Monday";
		if(day == 2)
			dayName = "Tuesday";
		if(day == 3)
			dayName = "Wednesday";
		if(day == 4)
			dayName = "Thursday";
		if(day == 5)
			dayName = "Friday";
		if(day == 6)
			dayName = "Saturday";
		dayOfMonth = Integer.toString(date.getDate());
		// getMonth is zero-based, so 0 is January.
		int month = date.getMonth();
		if(month == 0)
			monthName = "January";
		if(month == 1)
			monthName = "February";
		if(month == 2)
			monthName = "March";
		if(month == 3)
			monthName = "April";
		if(month == 4)
			monthName = "May";
		if(month == 5)
			monthName = "June";
		if(month == 6)
			monthName = "July";
		if(month == 7)
			monthName = "August";
		if(month == 8)
			monthName = "September";
		if(month == 9)
			monthName = "October";
		if(month == 10)
			monthName = "November";
		if(month == 11)
			monthName = "December";
		// getYear counts years from 1900, so adding 1900 gives the calendar year.
		year = Integer.toString(date.getYear() + 1900);
		hours = Integer.toString(date.getHours());
		int minutes = date.getMinutes();
		minutesText = Integer.toString(minutes);
		
		// Pads to two digits, so 5 minutes shows as "05".
		if(minutes < 10)
			minutesPadded = "0" + minutesText;
		
		if(minutes >= 10)
			minutesPadded = minutesText;
		
		int seconds = date.getSeconds();
		secondsText = Integer.toString(seconds);
		
		if(seconds < 10)
			secondsPadded = "0" + secondsText;
		
		if(seconds >= 10)
			secondsPadded = secondsText;
		
		timeText = hours + ":" + minutesPadded + ":" + secondsPadded + " " + dayName + " " + dayOfMonth + " " + monthName + " " + year;
		// Centres the text horizontally; the value goes negative when the text is wider than the
		// applet.
		textX = (size().width - fmetrics.stringWidth(timeText)) / 2;
		// Places the baseline so the glyphs sit centred vertically: with height 40, ascent 14 and
		// descent 4 it gives (40 + 10) / 2 = 25.
		textY = (size().height + (fmetrics.getAscent() - fmetrics.getDescent())) / 2;
		
		// Hiding draws the same text in the background colour set in init, so it blends in.
		if(clicked)
			g.setColor(bgColor);
		if(!clicked)
			g.setColor(textColor); 
	
		g.drawString(timeText, textX, textY);
	}
}
