#!/usr/bin/env python3
"""Stand-in for the vlog app's PHP API, which can't be had here.

Run: python3 stubs/vlog_api.py PORT   (then point the app at it with
-Dvlog.server=http://127.0.0.1:PORT/~vlog/api/index.php?)

It answers the POST form the app sends (method, and parse = a JSON array holding one
object; createblog comes as multipart), keeping users, vlogs, comments, bookmarks,
follows, devices and notifications in memory. Categories are its only starting data.
Uploaded videos and thumbnails are served back under /files/; each fetch of a video
counts as a view, and /devices/USERID shows the device a user sent. It also answers the three OAuth steps of Twitter for one stand-in
account (/oauth/request_token, /oauth/authorize, /oauth/access_token).
"""
import base64
import calendar
import email.parser
import email.policy
import json
import sys
import threading
import time
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

MONTHS = list(calendar.month_name)[1:]
CATEGORIES = [("1", "Travel"), ("2", "Food"), ("3", "Sports"), ("4", "Music"), ("5", "Other")]
USER_FIELDS = ("name", "email", "password", "address", "city", "country", "dob", "gender", "description")
TWITTER_ACCOUNT = {"user_id": "4242", "screen_name": "standin_tweeter"}

lock = threading.Lock()
users, blogs, comments, notifications, devices, files = {}, {}, [], [], {}, {}
bookmarks, follows = [], set()
counter = [0]


def next_id():
    counter[0] += 1
    return str(counter[0])


def done(**answer):
    return dict(status="1", **answer)


def refused(error):
    return {"status": "0", "error": error}


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def notify(userid, message):
    if userid in users:
        notifications.append({"id": next_id(), "userid": userid, "message": message,
                              "date_added": now(), "read": False})


def month_number(month):
    month = str(month)
    return str(MONTHS.index(month) + 1) if month in MONTHS else month.lstrip("0")


def blog_json(blog):
    return {"blogid": blog["id"], "title": blog["title"], "description": blog["description"],
            "date": blog["date"], "videourl": blog["videourl"], "thumbnail": blog["thumbnail"],
            "viewcounts": str(files[blog["video"]]["views"]), "categoryid": blog["categoryid"],
            "category": dict(CATEGORIES).get(blog["categoryid"], ""),
            "comments": [comment_json(c) for c in comments if c["blogid"] == blog["id"]]}


def comment_json(c):
    return {"comment": c["comment"], "name": users[c["userid"]]["name"], "comment_date": c["date"]}


def user_blogs(userid, categoryid=None):
    return [b for b in blogs.values() if b["userid"] == userid
            and (categoryid is None or b["categoryid"] == categoryid)]


def years_of(found):
    years = sorted({b["date"][:4] for b in found}, reverse=True)
    return done(years=years) if years else refused("No vlogs found")


def blogs_on(p, categoryid=None):
    y, m, d = p.get("year", ""), month_number(p.get("month", "")), str(p.get("day", "")).strip().lstrip("0")
    found = [blog_json(b) for b in user_blogs(p.get("userid"), categoryid)
             if b["date"][:4] == y and b["date"][5:7].lstrip("0") == m and b["date"][8:10].lstrip("0") == d]
    return done(blogs=found) if found else refused("No vlogs found")


def people(ids):
    found = [dict({k: users[i][k] for k in USER_FIELDS if k != "password"}, followerid=i,
                  loginmode=users[i]["loginmode"]) for i in ids]
    return done(friends=found) if found else refused("No users found")


def login(p):
    mode = p.get("loginmode", "1")
    if mode == "1":
        for uid, u in users.items():
            if u["email"] == p.get("email") and u["loginmode"] == "1" and u["password"] == p.get("password"):
                return done(userid=uid)
        return refused("Invalid mail id or password")
    social = p.get("loginid") or p.get("googleplusid")
    if not social:
        return refused("No account id")
    for uid, u in users.items():
        if u["loginmode"] == mode and u.get("socialid") == social:
            return done(userid=uid)
    uid = next_id()
    users[uid] = dict({k: "" for k in USER_FIELDS}, name=p.get("name", ""), email=p.get("email", ""),
                      loginmode=mode, socialid=social)
    return done(userid=uid)


def registration(p):
    if any(not str(p.get(k, "")).strip() for k in USER_FIELDS):
        return refused("All the details are needed")
    if any(u["email"] == p["email"] and u["loginmode"] == "1" for u in users.values()):
        return refused("Mail id already registered")
    uid = next_id()
    users[uid] = dict({k: p[k] for k in USER_FIELDS}, loginmode="1")
    return done(id=uid, message="Registered successfully")


def editprofile(p):
    user = users.get(p.get("userid"))
    if not user:
        return refused("No such user")
    user.update({k: p[k] for k in USER_FIELDS if k in p})
    return done(message="Profile updated successfully")


def notification_count(p):
    uid = p.get("userid")
    ids = p.get("ids")
    if ids is not None:
        for n in notifications:
            if n["userid"] == uid and isinstance(ids, list) and n["id"] in ids:
                n["read"] = True
        return done(message="Notifications read")
    return done(**{"notifications count": str(sum(1 for n in notifications if n["userid"] == uid and not n["read"]))})


def own_blog(p):
    blog = blogs.get(p.get("blogid"))
    return blog if blog and blog["userid"] == p.get("userid") else None


def deleteblog(p):
    blog = own_blog(p)
    if not blog:
        return refused("No such vlog")
    del blogs[blog["id"]]
    return done(message="Vlog deleted")


def editblog(p):
    blog = own_blog(p)
    if not blog:
        return refused("No such vlog")
    blog.update(title=p.get("title", ""), description=p.get("description", ""))
    return done(message="Vlog updated")


def bookmark(p):
    uid, bid = p.get("userid"), p.get("blogid")
    if bid not in blogs or uid not in users:
        return refused("No such vlog")
    if (uid, bid) in bookmarks:
        return refused("Already bookmarked")
    bookmarks.append((uid, bid))
    return done(message="Bookmarked")


def givecomments(p):
    blog = blogs.get(p.get("blogid"))
    uid = p.get("userid")
    if not blog or uid not in users or not p.get("comment"):
        return refused("Comment not added")
    comments.append({"blogid": blog["id"], "userid": uid, "comment": p["comment"], "date": now()})
    if blog["userid"] != uid:
        notify(blog["userid"], "%s commented on your vlog %s" % (users[uid]["name"], blog["title"]))
    return done(message="Comment added")


def invitefriends(p):
    uid = p.get("userid")
    mails = [m for m in p.get("emailids") or [] if m]
    if uid not in users or not mails:
        return refused("No one to invite")
    for mail in mails:
        for other, u in users.items():
            if u["email"] == mail and other != uid:
                notify(other, "%s invited you to follow them" % users[uid]["name"])
    return done(message="Invitation sent")


def friendrequest(p):
    uid, fid = p.get("userid"), p.get("friendid")
    if uid not in users or fid not in users or uid == fid:
        return refused("No such user")
    if (uid, fid) not in follows:
        follows.add((uid, fid))
        notify(fid, "%s started following you" % users[uid]["name"])
    return done(message="You are now following %s" % users[fid]["name"])


def createblog(fields, host):
    uid, cat = fields.get("userid", b"").decode(), fields.get("categoryid", b"").decode()
    video = fields.get("uploaded_file")
    if uid not in users or cat not in dict(CATEGORIES) or not video:
        return refused("Upload failed")
    bid = next_id()
    files[bid + ".mp4"] = {"data": video, "type": "video/mp4", "views": 0}
    files[bid + ".jpg"] = {"data": base64.b64decode(fields.get("thumb", b"")), "type": "image/jpeg", "views": 0}
    blogs[bid] = {"id": bid, "userid": uid, "categoryid": cat, "date": time.strftime("%Y-%m-%d"),
                  "title": fields.get("title", b"").decode(), "description": fields.get("description", b"").decode(),
                  "video": bid + ".mp4", "videourl": "http://%s/files/%s.mp4" % (host, bid),
                  "thumbnail": "http://%s/files/%s.jpg" % (host, bid)}
    return done(message="Vlog uploaded")


def blogdays(p):
    days = {}
    for b in user_blogs(p.get("userid")):
        if b["date"][:4] == p.get("year"):
            days.setdefault(int(b["date"][5:7]), set()).add(int(b["date"][8:10]))
    found = [{"month": MONTHS[m - 1], "days": [str(d) for d in sorted(days[m])]} for m in sorted(days)]
    return done(monthdays=found) if found else refused("No vlogs found")


METHODS = {
    "login": login,
    "registration": registration,
    "fpass": lambda p: done(message="Password sent to your mail id")
    if any(u["email"] == p.get("email") and u["loginmode"] == "1" for u in users.values()) else refused("Invalid mail id"),
    "getcategories": lambda p: done(categories=[{"id": i, "category": c} for i, c in CATEGORIES]),
    "getblogmonth_year": lambda p: years_of(user_blogs(p.get("userid"))),
    "getblogsbycategory": lambda p: years_of(user_blogs(p.get("userid"), p.get("categoryid"))),
    "getblogdays": blogdays,
    "getblogs": blogs_on,
    "blogsbycategory": lambda p: blogs_on(p, p.get("categoryid")),
    "getfriends": lambda p: (lambda f: done(friends=f) if f else refused("You follow no one"))(
        [{"friend_id": fid, "name": users[fid]["name"]} for uid, fid in sorted(follows) if uid == p.get("userid")]),
    "givecomments": givecomments,
    "passdevicedetails": lambda p: devices.__setitem__(p.get("userid"), {k: p.get(k, "") for k in (
        "devicetoken", "regid", "devicetype")}) or done(message="Device saved"),
    "getprofile": lambda p: done(userdetails=[{k: users[p["userid"]][k] for k in USER_FIELDS}])
    if p.get("userid") in users else refused("No such user"),
    "editprofile": editprofile,
    "getnotifications": lambda p: (lambda n: done(notifications=n) if n else refused("No notifications"))(
        [{k: n[k] for k in ("id", "message", "date_added")} for n in reversed(notifications) if n["userid"] == p.get("userid")]),
    "getnotificationcount": notification_count,
    "getfollowerslist": lambda p: people(sorted(uid for uid, fid in follows if fid == p.get("userid"))),
    "getfollowinglist": lambda p: people(sorted(fid for uid, fid in follows if uid == p.get("userid"))),
    "getbookmarks": lambda p: (lambda b: done(bookmarks=b) if b else refused("No bookmarks"))(
        [blog_json(blogs[bid]) for uid, bid in bookmarks if uid == p.get("userid") and bid in blogs]),
    "getblogcomments": lambda p: (lambda c: done(comments=c) if c else refused("No comments"))(
        [comment_json(c) for c in comments if c["blogid"] == p.get("blogid")]),
    "deleteblog": deleteblog,
    "bookmark": bookmark,
    "editblog": editblog,
    "invitefriends": invitefriends,
    "friendrequest": friendrequest,
}


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def send(self, code, body, ctype="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        path = urllib.parse.urlparse(self.path).path
        if path.startswith("/devices/"):
            with lock:
                return self.send(200, json.dumps(devices.get(path[len("/devices/"):], {})).encode())
        if path.startswith("/oauth/authorize"):
            return self.send(200, b"<html><body>Authorize the stand-in account</body></html>", "text/html")
        with lock:
            f = files.get(path.rsplit("/", 1)[-1]) if path.startswith("/files/") else None
            if f and f["type"].startswith("video"):
                f["views"] += 1
        if not f:
            return self.send(404, b"not found", "text/plain")
        self.send(200, f["data"], f["type"])

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        path = urllib.parse.urlparse(self.path).path
        if path.startswith("/oauth/"):
            return self.oauth(path)
        ctype = self.headers.get("Content-Type", "")
        with lock:
            if ctype.startswith("multipart/"):
                msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                    b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
                fields = {part.get_param("name", header="content-disposition"): part.get_payload(decode=True)
                          for part in msg.iter_parts()}
                answer = createblog(fields, self.headers.get("Host")) if fields.get("method") == b"createblog" \
                    else refused("Unknown method")
            else:
                form = urllib.parse.parse_qs(body.decode("utf-8"))
                method = form.get("method", [""])[0]
                try:
                    parse = json.loads(form.get("parse", ["[{}]"])[0])[0]
                except (ValueError, IndexError):
                    parse = {}
                answer = METHODS[method](parse) if method in METHODS else refused("Unknown method")
        self.send(200, json.dumps(answer).encode())

    def oauth(self, path):
        if path.endswith("request_token"):
            body = "oauth_token=standin-request&oauth_token_secret=standin-request-secret&oauth_callback_confirmed=true"
        elif path.endswith("access_token"):
            body = "oauth_token=%s-standin-access&oauth_token_secret=standin-access-secret&user_id=%s&screen_name=%s" % (
                TWITTER_ACCOUNT["user_id"], TWITTER_ACCOUNT["user_id"], TWITTER_ACCOUNT["screen_name"])
        else:
            return self.send(404, b"not found", "text/plain")
        self.send(200, body.encode(), "application/x-www-form-urlencoded")


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print("vlog API stand-in on port %d" % server.server_address[1], flush=True)
    server.serve_forever()
